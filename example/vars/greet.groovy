def call(String name = 'world') {
    echo new org.example.Greeting(libraryResource('org/example/greeting.txt')).to(name)
}
